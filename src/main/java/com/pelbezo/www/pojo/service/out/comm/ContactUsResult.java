/*
 * One titled text block, both fields strings, for the contact-us content.
 */
package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * One contact-us entry.
 */
@Data
public class ContactUsResult implements Serializable {

    private String title;
    private String content;
}
