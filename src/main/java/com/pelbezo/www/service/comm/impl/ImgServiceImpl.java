package com.pelbezo.www.service.comm.impl;

import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.service.comm.ImgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Page images; the callers pass the city code first and the image kind second. */
@Service
public class ImgServiceImpl implements ImgService {

    @Autowired
    CommMapper commMapper;

    @Override
    public List<ImgResult> queryImg(String type, String code) {
        return commMapper.queryImg(type, code);
    }
}
