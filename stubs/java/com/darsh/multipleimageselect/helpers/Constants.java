// Stand-in for MultipleImageSelect's Constants (com.darsh.multipleimageselect.helpers), which no registry
// serves: the number of images one pick may select.
package com.darsh.multipleimageselect.helpers;

public class Constants {

    public static int limit;
}
