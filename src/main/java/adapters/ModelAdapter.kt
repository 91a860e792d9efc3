package adapters

/** The model screen's adapter, under the name the screen declares it with. */
typealias ModelAdapter = ImageSampleAdapter
