// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator.abs),
// which no registry serves.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()
}
