/*
 * Holds one article's full content with its id, title and publish time as a serializable value
 * object.
 */
package com.pelbezo.www.pojo.service.out.article;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * One article with its content.
 */
@Data
public class ArticleInfoResult implements Serializable {

    private Integer id;
    private String title;
    private String content;
    private Date publishTime;
}
