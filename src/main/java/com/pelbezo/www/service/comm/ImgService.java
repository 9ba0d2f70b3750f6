package com.pelbezo.www.service.comm;

import com.pelbezo.www.pojo.service.out.comm.ImgResult;

import java.util.List;

/**
 * Looks up the page images of a city by image type.
 */
public interface ImgService {

    List<ImgResult> queryImg(String cityCode,String imgType);
}
