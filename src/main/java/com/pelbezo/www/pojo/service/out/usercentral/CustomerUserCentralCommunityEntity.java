/*
 * A community id and name pair, both strings, listed under an administrative division.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;

import lombok.Data;

/**
 * 区划下的小区
 */
@Data
public class CustomerUserCentralCommunityEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String communityId;
    private String communityName;
}
