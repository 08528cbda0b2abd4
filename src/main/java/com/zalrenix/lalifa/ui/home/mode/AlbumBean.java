/*
 * Empty BaseBean subtype; it adds no fields or methods of its own.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class AlbumBean extends BaseBean {

}
