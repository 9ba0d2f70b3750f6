/*
 * Pairs an article type's numeric id with its name.
 */
package com.pelbezo.www.pojo.service.out.article;

import lombok.Data;

import java.io.Serializable;

/**
 * An article type.
 */
@Data
public class ArticleTypeResult implements Serializable {

    private Integer typeId;
    private String typeName;
}
