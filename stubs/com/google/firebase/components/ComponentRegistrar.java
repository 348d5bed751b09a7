// Stand-in for the component registrar interface: lists the components a library contributes.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
