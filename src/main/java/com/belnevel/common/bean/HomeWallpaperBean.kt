/*
 * Groups wallpaper entries under a title and id, all required and non-null.
 */
package com.belnevel.common.bean

data class HomeWallpaperBean(val title:String,val id:Int,
                             val bean: List<WallpaperListBean>)
