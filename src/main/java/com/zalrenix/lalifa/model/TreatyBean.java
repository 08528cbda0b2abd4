package com.zalrenix.lalifa.model;

/** Agreement group of the parameter set. */
public class TreatyBean extends BaseBean {
}
