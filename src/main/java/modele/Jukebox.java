/*
 * Plays one background song at a time through libGDX Music, from one shared instance that starts
 * the default song when first created. A song either replaces the current one at once or is
 * queued; update adds up frame time and switches to the queued song once the current song's length
 * is reached.
 */
package modele;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class Jukebox {
	private static Jukebox instance = null;
	private Chanson				_chansonCourante;
	private boolean				_loopChansonSuivante;
	private Music				music;

	private final Chanson		_CHANSON_DEFAULT = new Chanson("data/sound/PlainLoafer.mp3", 88);
	private Chanson				_chansonSuivante = null;
	private boolean				_chansonIntroFini = false;
	private float				_playTime = 0;

	public static Jukebox getInstance() {
		if(instance == null) {
			instance = new Jukebox();
			instance.jouerChansonDefault();
		}

		return instance;
	}

	public void jouerChansonDefault() { this.setChansonSuivante(_CHANSON_DEFAULT, true, true); }

	/**
	 * Time counts only while music plays; with nothing queued the counter restarts, so the check
	 * repeats every song length.
	 */
	public void update(float pRenderTime) {
		if(music != null && music.isPlaying() && !_chansonIntroFini) {
			_playTime += pRenderTime;
			if(_playTime >= _chansonCourante.getLength()) {
				if(_chansonSuivante != null) {
					changeChanson();
				} else _playTime = 0;
			}
		}
	}

	/**
	 * Stops and disposes the old Music before loading, so only one is held open.
	 */
	private void changeChanson() {
		if(music != null) {
			music.stop();
			music.dispose();
			music = null;
		}

		_chansonCourante = _chansonSuivante;
    	_chansonSuivante = null;

    	try {
			music = Gdx.audio.newMusic(Gdx.files.internal(_chansonCourante.getPath()));
			music.setLooping(_loopChansonSuivante);
			music.setVolume(0.3f);

			if(Options.getInstance().musicOn()) music.play();
		} catch(Exception e) {}
		_playTime = 0;
		_chansonIntroFini = false;
	}

	public void setChansonSuivante(Chanson pChanson, boolean pChangeNow, boolean pLoop) {
		_chansonSuivante = pChanson;
		_loopChansonSuivante = pLoop;

		if(pChangeNow)
			changeChanson();
	}

	/**
	 * Toggles: pauses playing music, resumes paused music.
	 */
	public void pause()
	{
		if(music != null)
		{
			if(music.isPlaying())
				music.pause();
			else music.play();
		}
	}

	public void setVolume(float pVolume)
	{
		if(music != null)
			music.setVolume(pVolume);
	}
}
