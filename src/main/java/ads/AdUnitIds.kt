package ads

/** The six colour resources the premium helper's ad and offer views are drawn with. */
class AdUnitIds(
    val banner: Int,
    val interstitial: Int,
    val native: Int,
    val rewarded: Int,
    val openAd: Int,
    val mrec: Int
)
