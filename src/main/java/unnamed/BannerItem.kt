package unnamed

/** One home banner page, by feature type; its title and text can be updated. */
class BannerItem(val type: Int) {
    var title: String = ""
    var desc: String = ""
}
