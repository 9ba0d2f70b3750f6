/*
 * List-row form of an article, where a summary and an image URL stand in for the full content that
 * ArticleInfoResult carries.
 */
package com.pelbezo.www.pojo.service.out.article;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * An article in information/encyclopedia lists.
 */
@Data
public class ArticleListResult implements Serializable {

    private Integer id;
    private String title;
    private String summary;
    private String imgUrl;
    private Date publishTime;
}
