// Stand-in for MagicIndicator's BadgeRule (net.lucode.hackware.magicindicator.buildins.commonnavigator
// .titles.badge), which no registry serves: a badge's edge sits at the anchor plus the offset (pixels).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {

    /**
     * The anchor and offset are fixed once built; MagicIndicator's BadgeRule also has setters for
     * both.
     */
    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
