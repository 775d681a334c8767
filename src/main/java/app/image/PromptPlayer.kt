package app.image

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build

/**
 * Plays one spoken prompt from res/raw while holding transient audio focus. The screen that
 * started it stops and releases the player and gives the focus back when it goes away.
 */
object PromptPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var focusRequest: AudioFocusRequest? = null

    @JvmStatic
    fun play(context: Context, resId: Int) {
        mediaPlayer?.release()
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).build()
            focusRequest = request
            manager.requestAudioFocus(request)
        } else {
            manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }
        // create returns null when the resource can't be played; then nothing sounds.
        mediaPlayer = MediaPlayer.create(context, resId)?.apply { start() }
    }
}
