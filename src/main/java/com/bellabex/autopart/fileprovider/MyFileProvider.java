/*
 * Inherits every behaviour of the androidx FileProvider unchanged and adds no members of its own.
 */
package com.bellabex.autopart.fileprovider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
