// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto.permission), which no registry serves: the
// host asked before each TakePhoto call made through TakePhotoInvocationHandler.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
