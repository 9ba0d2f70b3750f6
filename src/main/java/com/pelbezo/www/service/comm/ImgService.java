package com.pelbezo.www.service.comm;

import com.pelbezo.www.pojo.service.out.comm.ImgResult;

import java.util.List;

/**
 * Looks up the image list matching a type and a code.
 */
public interface ImgService {

    List<ImgResult> queryImg(String type,String code);
}
