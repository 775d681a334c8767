package app.image

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build

/**
 * 语音提示播放器：同一时间只播一段，播放期间持有短暂音频焦点。页面销毁时由页面停止并释放。
 */
object AudioPlayerHolder {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    var focusRequest: AudioFocusRequest? = null

    /**
     * Stops any prompt still playing, then plays the raw resource once.
     */
    @JvmStatic
    fun play(context: Context, resId: Int) {
        runCatching { mediaPlayer?.stop() }
        runCatching { mediaPlayer?.release() }
        mediaPlayer = null
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .build()
            focusRequest = request
            manager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }
        // create returns null when the resource cannot be played; the prompt is then skipped.
        val player = MediaPlayer.create(context.applicationContext, resId) ?: return
        mediaPlayer = player
        player.setOnCompletionListener {
            it.release()
            if (mediaPlayer === it) mediaPlayer = null
        }
        player.start()
    }
}
