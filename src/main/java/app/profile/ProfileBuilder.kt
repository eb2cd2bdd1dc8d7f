package app.profile

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

/** The cropper's options for a profile picture: a square crop, with the guidelines shown. */
object ProfileBuilder {
    fun configure(options: CropImageContractOptions) {
        options.cropImageOptions.guidelines = CropImageView.Guidelines.ON
        // Locks the crop frame to the ratio aspectRatioX:aspectRatioY, here 1:1, so the user
        // cannot drag it out of square.
        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.aspectRatioX = 1
        options.cropImageOptions.aspectRatioY = 1
    }
}
