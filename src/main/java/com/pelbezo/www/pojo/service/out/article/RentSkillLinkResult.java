/*
 * Holds only the id and title needed to render a link to one article.
 */
package com.pelbezo.www.pojo.service.out.article;

import lombok.Data;

import java.io.Serializable;

/**
 * A rent-skill article link.
 */
@Data
public class RentSkillLinkResult implements Serializable {

    private Integer id;
    private String title;
}
