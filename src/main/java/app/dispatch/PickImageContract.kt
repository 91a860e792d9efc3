package app.dispatch

import com.journeyapps.barcodescanner.ScanContract

/** The scanner launch contract ([kind] 0: the main screen's QR scan). */
class PickImageContract(@JvmField val kind: Int) : ScanContract()
