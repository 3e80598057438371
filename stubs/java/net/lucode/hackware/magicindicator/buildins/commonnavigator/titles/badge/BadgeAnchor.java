// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware.magicindicator.buildins.commonnavigator
// .titles.badge), which no registry serves; only the anchors the app places badges by: the right and the
// top of the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
