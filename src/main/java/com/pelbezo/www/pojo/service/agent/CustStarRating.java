package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户评分: one rating (人气, 真实度, 专业度) and its stars.
 */
@Data
public class CustStarRating implements Serializable {

    private String ratingName;
    private Double starLevel;
}
