/*
 * Fetches the images of one city and image type by passing both strings unchanged to CommMapper.
 * Nothing is checked, so empty or null values reach the query as given.
 */
package com.pelbezo.www.service.comm.impl;

import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.service.comm.ImgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImgServiceImpl implements ImgService {

    @Autowired
    CommMapper commMapper;

    @Override
    public List<ImgResult> queryImg(String cityCode, String imgType) {
        return commMapper.queryImg(cityCode, imgType);
    }
}
