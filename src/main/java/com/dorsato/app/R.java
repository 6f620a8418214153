package com.dorsato.app;

/** Ressources requises calculées par l’environnement Android. */
public final class R {

  private R() {}

  public static final class drawable {
    public static int ic_launcher = 0x7f04001b;
    public static int ic_notification = 0x7f04001c;

    private drawable() {}
  }

  public static final class string {
    public static int google_app_id = 0x7f09001d;
    public static int gcm_defaultSenderId = 0x7f09001b;
    public static int google_api_key = 0x7f09001c;
    public static int google_storage_bucket = 0x7f09001f;
    public static int google_crash_reporting_api_key = 0x7f09001e;
    public static int project_id = 0x7f090021;
    public static int offline_message = 0x7f090020;
    public static int retry = 0x7f090022;

    private string() {}
  }

  public static final class style {
    public static int AppThemeBase = 0x7f0a0001;
    public static int AppTheme = 0x7f0a0000;

    private style() {}
  }

  public static final class xml {
    public static int data_extraction_rules = 0x7f0c0000;
    public static int file_paths = 0x7f0c0001;

    private xml() {}
  }
}
