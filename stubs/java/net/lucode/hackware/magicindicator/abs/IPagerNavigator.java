// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs), which no
// registry serves: what a MagicIndicator shows (a View), told of the pager's page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
