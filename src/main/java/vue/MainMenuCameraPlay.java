/*
 * Moves two orthographic cameras between menu screens placed at different spots on one plane, and
 * tracks which of seven screens are visible. A goTo method hands declencherMouvement a target, the
 * screen to show, the screen to hide and a rebound type. update must then be called once per
 * frame: it slides the main camera 32 units per axis per frame, and the background camera 1 unit,
 * until the target is reached. A short rebound on one axis follows, and then the previous screen
 * is hidden. enMouvement covers both phases, and declencherMouvement starts no new move while it
 * is true.
 */
package vue;

import com.badlogic.gdx.graphics.OrthographicCamera;

import modele.Options;

import utilitaires.Res;

public class MainMenuCameraPlay
{		
	/**
	 * True while the camera slides toward its target. update clears it on the frame where neither
	 * axis is still short, and that frame also starts the rebound.
	 */
	private boolean _enDeplacement;
	/**
	 * Per-frame step sizes: the background camera moves 1 unit for every 32 units of the main
	 * camera, so it drifts much less during a slide.
	 */
	private final int _DECALAGE_MAIN = 32;
	private final int _DECALAGE_BACK = 1;
	
	/**
	 * Screen to hide once the rebound finishes; it is null outside a transition.
	 */
	private AfficheEcran _ecranACacher = null;
	
	/**
	 * Axis and sign of the rebound: 0 adds the table offsets to x, 1 subtracts them from x, 2 adds
	 * them to y and 3 subtracts them from y. -1 or any other value leaves the camera still.
	 */
	private int _reboundType = -1;
	private boolean _inRebound = false;
	/**
	 * Thirteen per-frame offsets that sum to zero (16 out, 16 back), so the rebound ends exactly
	 * where the slide stopped.
	 */
	private final int[] _tabRebound = {4, 3, 3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -4};
	private int _indexReboundFrame = 0;
	
	private int _positionXDestination;
	private int _positionYDestination;
	
	/**
	 * Main camera x at construction, used as the reference for getDecalageX.
	 */
	private float _xDepart;
	
	private OrthographicCamera _mainCam;
	private OrthographicCamera _backgroundCam;
	
	private AfficheEcran _main;
	private AfficheEcran _options;
	private AfficheEcran _about;
	private AfficheEcran _newGame1;
	private AfficheEcran _newGame2;
	private AfficheEcran _stats;
	private AfficheEcran _aide;
	
	public MainMenuCameraPlay(OrthographicCamera pMainCam, OrthographicCamera pBackgroundCam)
	{
		if(Res.estP())
		{
			_positionXDestination = 240;
			_positionYDestination = 160;
		}
		else
		{
			_positionXDestination = 400;
			_positionYDestination = 240;
		}
		
		_xDepart = pMainCam.position.x;
		
		_mainCam = pMainCam;
		_backgroundCam = pBackgroundCam;

		// Only the main screen starts visible.
		_main = new AfficheEcran(true);
		_options = new AfficheEcran(false);
		_about = new AfficheEcran(false);
		_newGame1 = new AfficheEcran(false);
		_newGame2 = new AfficheEcran(false);
		_stats = new AfficheEcran(false);
		_aide = new AfficheEcran(false);
	}
	
	public boolean afficheMain()
	{
		return _main.isVisible();
	}
	
	public boolean afficheAbout()
	{
		return _about.isVisible();
	}
	
	public boolean afficheOptions()
	{
		return _options.isVisible();
	}
	
	public boolean afficheNewGame1()
	{
		return _newGame1.isVisible();
	}
	
	public boolean afficheNewGame2()
	{
		return _newGame2.isVisible();
	}
	
	public boolean afficheStats()
	{
		return _stats.isVisible();
	}
	
	public boolean afficheAide()
	{
		return _aide.isVisible();
	}
	
	public void update()
	{
		if(_enDeplacement)
		{
			boolean bougeX = false;
			boolean bougeY = false;
			
			// Each axis steps toward its target until it reaches or passes it. A step of 32 can
			// overshoot when the distance is not a multiple of 32; going from 400 to 1200 takes
			// exactly 25 steps.
			if (_mainCam.position.x != _positionXDestination)
			{
				if (_mainCam.position.x < _positionXDestination)
				{
					_mainCam.position.x += _DECALAGE_MAIN;
					_backgroundCam.position.x += _DECALAGE_BACK;
					if (_mainCam.position.x >= _positionXDestination)
						bougeX = false;
					else
						bougeX = true;
				}
				else
				{
					_mainCam.position.x -= _DECALAGE_MAIN;
					_backgroundCam.position.x -= _DECALAGE_BACK;
					if (_mainCam.position.x <= _positionXDestination)
						bougeX = false;
					else
						bougeX = true;
				}
			}
				
			if (_mainCam.position.y != _positionYDestination)
			{
				if (_mainCam.position.y < _positionYDestination)
				{
					_mainCam.position.y += _DECALAGE_MAIN;
					_backgroundCam.position.y += _DECALAGE_BACK;
					if (_mainCam.position.y >= _positionYDestination)
						bougeY = false;
					else
						bougeY = true;
				}
				else
				{
					_mainCam.position.y -= _DECALAGE_MAIN;
					_backgroundCam.position.y -= _DECALAGE_BACK;
					if (_mainCam.position.y <= _positionYDestination)
						bougeY = false;
					else
						bougeY = true;
				}
			}

			// The slide ends and the rebound starts in the same call, so the first rebound frame
			// runs immediately below.
			if(!bougeX && !bougeY)
			{
				_enDeplacement = false;
				_inRebound = true;
			}
		}
		
		if(_inRebound)
		{
			final int decalage = _tabRebound[_indexReboundFrame];
			
			if(_reboundType == 0) _mainCam.position.x += decalage;
			else if(_reboundType == 1) _mainCam.position.x -= decalage;
			else if(_reboundType == 2) _mainCam.position.y += decalage;
			else if(_reboundType == 3) _mainCam.position.y -= decalage;
			
			_indexReboundFrame++;
			
			// The old screen is hidden only after all 13 frames, so both screens stay visible for
			// the whole transition.
			if(_indexReboundFrame >= _tabRebound.length)
			{
				_inRebound = false;
				_indexReboundFrame = 0;
				
				if(_ecranACacher != null) _ecranACacher.cacher();
				_ecranACacher = null;
			}
		}
	}
	
	/**
	 * Each goTo passes a target in base coordinates scaled by Res.cw and Res.ch, then the screen
	 * to show, the screen to hide and a rebound type.
	 */
	public void goToSelectGameModeFromMain()
	{
		declencherMouvement(Res.cw(1200), Res.ch(240), _newGame1, _main, 1);
	}
	
	public void goToSelectGameModeFromNewGame2()
	{
		declencherMouvement(Res.cw(1200), Res.ch(240), _newGame1, _newGame2, 0);
	}
	
	public void goToMainFromOptions()
	{
		declencherMouvement(Res.cw(400), Res.ch(240), _main, _options, 1);
	}
	
	public void goToMainFromNewGame1()
	{
		declencherMouvement(Res.cw(400), Res.ch(240), _main, _newGame1, 0);
	}
	
	public void goToMainFromAbout()
	{
		declencherMouvement(Res.cw(400), Res.ch(240), _main, _about, 3);
	}
	
	public void goToOptions()
	{
		declencherMouvement(Res.cw(-400), Res.ch(240), _options, _main, 0);
	}
	
	public void goToAbout()
	{
		declencherMouvement(Res.cw(400), Res.ch(-240), _about, _main, 2);
	}
	
	public void goToSelectPlayers()
	{
		declencherMouvement(Res.cw(2000), Res.ch(240), _newGame2, _newGame1, 1);
	}
	
	public void goToStats()
	{
		declencherMouvement(Res.cw(-400), Res.ch(-240), _stats, _about, 0);
	}
	
	public void goToAboutFromStats()
	{
		declencherMouvement(Res.cw(400), Res.ch(-240), _about, _stats, 1);
	}
	
	public void goToAideFromAbout()
	{
		declencherMouvement(Res.cw(1200), Res.ch(-240), _aide, _about, 1);
	}
	
	public void goToAboutFromAide()
	{
		declencherMouvement(Res.cw(400), Res.ch(-240), _about, _aide, 0);
	}
	
	private void declencherMouvement(int pXDest, int pYDest, AfficheEcran pAMontrer, AfficheEcran pACacher, int pReboundType)
	{
		// Requests made while a slide or rebound is running are ignored.
		if(!enMouvement())
		{
			_enDeplacement = true;
			_positionXDestination = pXDest;
			_positionYDestination = pYDest;
			_ecranACacher = pACacher;
			
			if(Options.getInstance().animationEcranOn()) _reboundType = pReboundType;
			else
			{
				// With animations off, the slide runs to completion inside this call. The 13
				// rebound frames still play through later update calls with no offset, so
				// enMouvement stays true until they finish.
				_reboundType = -1;
				while(_enDeplacement) update();
			}
			
			// Shown at the start so that it is drawn while the camera slides toward it.
			pAMontrer.montrer();
		}		
	}
	
	public boolean enMouvement()
	{
		return _enDeplacement || _inRebound;
	}
	
	public int getDecalageX()
	{
		// For example, a camera that started at x 400 and now sits at 1200 gives 800; the value is
		// truncated to int.
		return (int) (_mainCam.position.x - _xDepart);
	}
}
