package com.google.android.gms.maps;

public final class R {

  private R() {}

  public static final class attr {

    public static int ambientEnabled = 0x7f040035;

    public static int backgroundColor = 0x7f040051;

    public static int cameraBearing = 0x7f0400a9;

    public static int cameraMaxZoomPreference = 0x7f0400aa;

    public static int cameraMinZoomPreference = 0x7f0400ab;

    public static int cameraTargetLat = 0x7f0400ac;

    public static int cameraTargetLng = 0x7f0400ad;

    public static int cameraTilt = 0x7f0400ae;

    public static int cameraZoom = 0x7f0400af;

    public static int latLngBoundsNorthEastLatitude = 0x7f0402a9;

    public static int latLngBoundsNorthEastLongitude = 0x7f0402aa;

    public static int latLngBoundsSouthWestLatitude = 0x7f0402ab;

    public static int latLngBoundsSouthWestLongitude = 0x7f0402ac;

    public static int liteMode = 0x7f04030f;

    public static int mapColorScheme = 0x7f040324;

    public static int mapId = 0x7f040325;

    public static int mapType = 0x7f040326;

    public static int uiCompass = 0x7f04054e;

    public static int uiMapToolbar = 0x7f04054f;

    public static int uiRotateGestures = 0x7f040550;

    public static int uiScrollGestures = 0x7f040551;

    public static int uiScrollGesturesDuringRotateOrZoom = 0x7f040552;

    public static int uiTiltGestures = 0x7f040553;

    public static int uiZoomControls = 0x7f040554;

    public static int uiZoomGestures = 0x7f040555;

    public static int useViewLifecycle = 0x7f04055b;

    public static int zOrderOnTop = 0x7f04057c;

    private attr() {}
  }

  public static final class id {

    public static int dark = 0x7f090171;

    public static int follow_system = 0x7f0901cf;

    public static int hybrid = 0x7f0901eb;

    public static int light = 0x7f090242;

    public static int none = 0x7f0902b8;

    public static int normal = 0x7f0902b9;

    public static int satellite = 0x7f090321;

    public static int terrain = 0x7f090388;

    private id() {}
  }

  public static final class styleable {

    public static int MapAttrs_ambientEnabled = 0;

    public static int MapAttrs_backgroundColor = 0x1;

    public static int MapAttrs_cameraBearing = 0x2;

    public static int MapAttrs_cameraMaxZoomPreference = 0x3;

    public static int MapAttrs_cameraMinZoomPreference = 0x4;

    public static int MapAttrs_cameraTargetLat = 0x5;

    public static int MapAttrs_cameraTargetLng = 0x6;

    public static int MapAttrs_cameraTilt = 0x7;

    public static int MapAttrs_cameraZoom = 0x8;

    public static int MapAttrs_latLngBoundsNorthEastLatitude = 0x9;

    public static int MapAttrs_latLngBoundsNorthEastLongitude = 0xa;

    public static int MapAttrs_latLngBoundsSouthWestLatitude = 0xb;

    public static int MapAttrs_latLngBoundsSouthWestLongitude = 0xc;

    public static int MapAttrs_liteMode = 0xd;

    public static int MapAttrs_mapColorScheme = 0xe;

    public static int MapAttrs_mapId = 0xf;

    public static int MapAttrs_mapType = 0x10;

    public static int MapAttrs_uiCompass = 0x11;

    public static int MapAttrs_uiMapToolbar = 0x12;

    public static int MapAttrs_uiRotateGestures = 0x13;

    public static int MapAttrs_uiScrollGestures = 0x14;

    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x15;

    public static int MapAttrs_uiTiltGestures = 0x16;

    public static int MapAttrs_uiZoomControls = 0x17;

    public static int MapAttrs_uiZoomGestures = 0x18;

    public static int MapAttrs_useViewLifecycle = 0x19;

    public static int MapAttrs_zOrderOnTop = 0x1a;

    public static int[] MapAttrs = {
            0x7f040035, 0x7f040051, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad,
            0x7f0400ae, 0x7f0400af, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 0x7f04030f,
            0x7f040324, 0x7f040325, 0x7f040326, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551,
            0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f04055b, 0x7f04057c
    };

    private styleable() {}
  }
}
