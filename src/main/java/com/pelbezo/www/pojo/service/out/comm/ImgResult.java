/*
 * Describes an image by title, source URL and the URL it links to.
 */
package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A page image.
 */
@Data
public class ImgResult implements Serializable {

    private String title;
    private String imgUrl;
    private String linkUrl;
}
