package com.velratix.clean_debris_real.bean

/** One kind of junk found by a scan (name and count), with the kinds it is made of; filled by fastjson. */
class CurrentTrashInfo {
    var name: String = ""
    var num: Long = 0L
    var childList: List<CurrentTrashInfo>? = null
}
