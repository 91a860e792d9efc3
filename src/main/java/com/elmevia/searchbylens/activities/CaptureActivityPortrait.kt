package com.elmevia.searchbylens.activities

import com.journeyapps.barcodescanner.CaptureActivity

/** The QR scanner locked to portrait (set in the manifest). */
class CaptureActivityPortrait : CaptureActivity()
