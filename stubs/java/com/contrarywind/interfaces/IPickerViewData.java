// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), which no registry
// serves: an item that names its own text in the picker (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
