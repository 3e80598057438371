/*
 * Carries one AddressBean, set by the constructor, in a public field that receivers read directly.
 */
package com.bellabex.autopart.event;

import com.bellabex.autopart.model.bean.AddressBean;

public class AddressEvent {
    public AddressBean address;

    public AddressEvent(AddressBean address) {
        this.address = address;
    }
}
