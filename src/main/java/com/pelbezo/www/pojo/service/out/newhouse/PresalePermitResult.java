/*
 * One presale permit number of a project and the date it was issued.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 预售许可证
 */
@Data
public class PresalePermitResult implements Serializable {

    private String preSellNo;
    private Date issueDate;
}
