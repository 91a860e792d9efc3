// Stand-in for PremiumHelper's hidden settings screen (com.zipoapps.premiumhelper.ui.settings.secret, private SDK): a plain activity.
package com.zipoapps.premiumhelper.ui.settings.secret

import androidx.appcompat.app.AppCompatActivity

class PhSecretSettingsActivity : AppCompatActivity()
