package com.fensazo.wsjtds.easyphotos.models;

import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;

/**
 * The album library's shared settings.
 */
public class Setting {
    /** Loader of pictures; set before a screen that decodes photos starts. */
    public static ImageEngine imageEngine = null;
}
