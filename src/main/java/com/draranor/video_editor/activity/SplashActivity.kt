/*
 * Shows a branded Compose splash screen for a fixed delay and then hands over to MainActivity,
 * finishing itself. onCreate sets the light or dark theme from the night-mode bits before calling
 * setContent, because ProductOfText reads the lateinit theme during composition. When
 * ShareActivity started it, the incoming extras, including the shared video's file lists, are
 * copied on to MainActivity. Otherwise MainActivity starts with no extras.
 */
package com.draranor.video_editor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.ColorName
import app.model2.DarkColorName
import app.model2.LightColorName
import com.draranor.video_editor.R
import i.j

class SplashActivity : j() {

  /**
   * This is the delay in milliseconds between showing the content and starting MainActivity.
   */
  private val splashDelayMillis = 1000L
  /**
   * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
   */
  internal lateinit var theme: ColorName

  @Composable
  private fun BrandingFooter() {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      ProductOfText()
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Icon sizes are in dp, so these draw at 18×14 and 112×14.
        Icon(R.drawable.ic_cmv_log, 18, 14)
        Icon(R.drawable.ic_draranor_new_icon, 112, 14)
      }
    }
  }

  @Composable
  internal fun SplashContent() {
    // The padding applies the system-bar insets first and then 56dp top and bottom. SpaceBetween
    // with an empty Spacer first puts the launcher icon in the middle and the footer at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .padding(WindowInsets.systemBars.asPaddingValues())
            .padding(vertical = 56.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(modifier = Modifier)
      Icon(R.mipmap.ic_launcher_round, 120, 120)
      BrandingFooter()
    }
  }

  @Composable
  private fun Icon(iconRes: Int, width: Int, height: Int) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = Modifier.size(width.dp, height.dp)
    )
  }

  @Composable
  private fun ProductOfText() {
    Text(
        "Product of", color = theme.contentDefaultSecondary, fontSize = 16.sp,
        fontWeight = FontWeight(400)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge lets content draw behind the system bars, and the systemBars padding in
    // SplashContent offsets that.
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    val isTablet = resources.configuration.smallestScreenWidthDp >= 600
    if (!isTablet) {
      @SuppressLint("SourceLockedOrientationActivity")
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // Only UI_MODE_NIGHT_YES picks the dark palette. An undefined night mode falls back to light.
    theme = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_NO -> LightColorName
      Configuration.UI_MODE_NIGHT_YES -> DarkColorName
      else -> LightColorName
    }
    setContent { SplashContent() }
    val startedFromShareActivity: Boolean =
        intent.getBooleanExtra("FROM_Share_Activity_KEY", false)
    val videoUri = intent.getStringExtra("FROM_Share_Activity_Video_Uri")
    // simulate a short “splash” delay, then continue to the main screen
    Handler(Looper.getMainLooper()).postDelayed(
        {
          val nextIntent = Intent(this, MainActivity::class.java)
          if (startedFromShareActivity) {
            // putExtras copies every extra from the incoming intent, so MainActivity gets the same
            // keys ShareActivity set.
            nextIntent.putExtras(intent)
          }
          startActivity(nextIntent)
          // finish removes the splash from the back stack, so pressing back from MainActivity does
          // not return here.
          finish()
        },
        splashDelayMillis
    )
  }

  companion object {
    private const val DEFAULT_FLAG = 0
  }

}
