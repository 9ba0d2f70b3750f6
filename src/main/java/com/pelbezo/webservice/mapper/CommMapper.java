package com.pelbezo.webservice.mapper;

/** Shared look-ups; the first commit injects it but calls none of its statements. */
public interface CommMapper {
}
