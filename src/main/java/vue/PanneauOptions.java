/*
 * Builds and runs a tabbed options panel with four tabs (general, CPU, animation, gameplay), whose
 * contents are drawn and given input only while their tab is current. Each checkbox registers this
 * panel as its observer, and update() flips the matching setting in the Options singleton and
 * plays a click sound. Changes to the animation settings raise a flag that the caller reads and
 * clears through animationOptionsChanged(). The CPU sliders are driven through input(),
 * isTouched() and unTouch(), and their values are read back through the two getters.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.Observable;
import java.util.Observer;

import modele.EnumTabOptions;
import modele.Options;

import utilitaires.Res;

public class PanneauOptions extends ObjetPanneau implements Observer
{
	/**
	 * Set by any of the three animation toggles in update() and cleared only by
	 * animationOptionsChanged().
	 */
	private boolean _animChanged = false;
	private int _ajustementY;
	
	private ObjetAnime _fond;
	
	private ObjetTab _btnTab1;
	private ObjetTab _btnTab2;
	private ObjetTab _btnTab3;
	private ObjetTab _btnTab4;
	
	private ObjetCheckBox _chkAnimationEcran;
	private ObjetCheckBox _chkAnimationCarte;
	private ObjetCheckBox _chkAnimationAutre;
	
	private ObjetCheckBox _chkSound;
	private ObjetCheckBox _chkMusic;
	
	private ObjetCheckBox _chkCoupFourre;
	private ObjetCheckBox _chkPigePileDiscarte;
	private ObjetCheckBox _chkRedistribuer;
	
	private ObjetTexte _lblOptions;
	private ObjetTexte _lblLangues;
	
	private ObjetSlider _optionCPUPlaySpeed;
	private ObjetSlider _optionCPULevel;
	
	private ObjetSelectionLangue _ddlLangue;
	
	/**
	 * Selects which of the four widget groups dessiner and input use; the tab buttons change it in
	 * input().
	 */
	private EnumTabOptions _tabCourante;
	
	
	public PanneauOptions(int pAjustementX, int pAjustementY) 
	{
		// The panel sits 780 units left of the given X and is 760 by 440. For example,
		// pAjustementX = 800 and pAjustementY = 0 give a panel at (20, 20).
		super(pAjustementX - 780, pAjustementY + 20, 760, 440, true, false);
		
		_ajustementY = pAjustementY;
		
		_fond = new ObjetAnime("data/noir.png", pAjustementX - 780, pAjustementY + 20, 760f, 440f, 0, 0, 1, 1);
		// The four tab buttons share one sheet, are stacked 100 units apart, and use fixed X
		// positions rather than pAjustementX.
		_btnTab1 = new ObjetTab("data" + Res.getStringPetit() + "/OptionsTab.png", -796, pAjustementY+340, 80, 80, 0, 160, 80, 80);
		_btnTab2 = new ObjetTab("data" + Res.getStringPetit() + "/OptionsTab.png", -796, pAjustementY+240, 80, 80, 0, 80, 80, 80);
		_btnTab3 = new ObjetTab("data" + Res.getStringPetit() + "/OptionsTab.png", -796, pAjustementY+140, 80, 80, 0, 0, 80, 80);
		_btnTab4 = new ObjetTab("data" + Res.getStringPetit() + "/OptionsTab.png", -796, pAjustementY+40, 80, 80, 80, 0, 80, 80);
		
		// Each checkbox's first argument is the exact string update() compares against, so
		// renaming one side alone breaks that toggle. The initial state is read from Options.
		_chkAnimationEcran = new ObjetCheckBox("ANIMATION_ECRAN", Options.getInstance().animationEcranOn(), 
									"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
									-655, pAjustementY+275, 72, 72, 144, 72, 144, 0, "Animation Ecran");
		_chkAnimationEcran.addObserver(this);
		
		_chkAnimationCarte = new ObjetCheckBox("ANIMATION_CARTE", Options.getInstance().animationCarteOn(), 
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+195, 72, 72, 144, 72, 144, 0, "Animation Cartes");
		_chkAnimationCarte.addObserver(this);
		
		_chkAnimationAutre = new ObjetCheckBox("ANIMATION_AUTRE", Options.getInstance().animationAutreOn(), 
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+115, 72, 72, 144, 72, 144, 0, "Animation Autre");
		_chkAnimationAutre.addObserver(this);
		
		_chkSound = new ObjetCheckBox("SOUND", Options.getInstance().soundOn(), 
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+200, 72, 72, 0, 72, 72, 72, "Sound");
		_chkSound.addObserver(this);
		
		_chkMusic = new ObjetCheckBox("MUSIC", Options.getInstance().musicOn(),
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+110, 72, 72, 0, 0, 72, 0, "Music");
		_chkMusic.addObserver(this);
		
		// The gameplay boxes reuse the animation tab's coordinates. This works only because just
		// one tab's widgets are drawn and hit-tested at a time.
		_chkCoupFourre = new ObjetCheckBox("COUP_FOURRE", Options.getInstance().coupFourreOn(),
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+275, 72, 72, 144, 72, 144, 0, "CoupFourre");
		_chkCoupFourre.addObserver(this);
		
		_chkPigePileDiscarte = new ObjetCheckBox("PIGE_PILE_DISCARTE", Options.getInstance().pigePileDiscarteOn(),
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+195, 72, 72, 144, 72, 144, 0, "PigePileDiscarte");
		_chkPigePileDiscarte.addObserver(this);
		
		_chkRedistribuer = new ObjetCheckBox("REDISTRIBUER", Options.getInstance().redistribuerOn(),
				"data" + Res.getStringPetit() + "/OptionsVolume.png", "data" + Res.getStringPetit() + "/OptionsVolume.png", 
				-655, pAjustementY+115, 72, 72, 144, 72, 144, 0, "Redistribuer");
		_chkRedistribuer.addObserver(this);
		
		_lblOptions = new ObjetTexte(-400, pAjustementY+460, "Options", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
		_lblLangues = new ObjetTexte(-650, pAjustementY+340, "Lang", EnumAllignement.GAUCHE);
		
		// The speed slider is built from two numbers. The level slider below is built from a list
		// of values with matching label keys, so getCpuLevel() yields 0 to 3.
		_optionCPUPlaySpeed = new ObjetSlider("CPUPlaySpeed", 575, -650, pAjustementY + 175, 0.4f, 2);
		_optionCPUPlaySpeed.setValue(Options.getInstance().cpuPlaySpeed());
		
		_optionCPULevel = new ObjetSlider("CPULevel", 575, -650, pAjustementY + 270, new float[]{0,1,2,3}, new String[]{"lvl0", "lvl1", "lvl2", "lvl3"});
		_optionCPULevel.setValue(Options.getInstance().cpuLvl());
		
		_ddlLangue = new ObjetSelectionLangue(-400, pAjustementY + 296, Options.getInstance().language());
		
		// Start on the general tab and mark its button, so the state matches the highlighted tab.
		_tabCourante = EnumTabOptions.GENERAL;
		_btnTab1.selectionner();
	}
	
	@Override
	public void dessiner(SpriteBatch pBatcher) 
	{
		if(isVisible())
		{
			// Only the alpha is saved, so the restore call also resets the tint to white.
			float alphaTemp = pBatcher.getColor().a;
			
			pBatcher.setColor(1,1,1,0.9f);
			_fond.dessiner(pBatcher);
			pBatcher.setColor(1, 1, 1, alphaTemp);
			
			_lblOptions.dessiner(pBatcher);
			
			if(_tabCourante == EnumTabOptions.GENERAL)
			{
				_chkMusic.dessiner(pBatcher);
				_chkSound.dessiner(pBatcher);
				_ddlLangue.dessiner(pBatcher);
				_lblLangues.dessiner(pBatcher);
			}
			else if(_tabCourante == EnumTabOptions.CPU)
			{
				_optionCPUPlaySpeed.dessiner(pBatcher);
				_optionCPULevel.dessiner(pBatcher);
			}
			else if(_tabCourante == EnumTabOptions.ANIMATION)
			{
				_chkAnimationEcran.dessiner(pBatcher);
				_chkAnimationCarte.dessiner(pBatcher);
				_chkAnimationAutre.dessiner(pBatcher);
			}
			else if(_tabCourante == EnumTabOptions.GAMEPLAY)
			{
				_chkCoupFourre.dessiner(pBatcher);
				_chkPigePileDiscarte.dessiner(pBatcher);
				_chkRedistribuer.dessiner(pBatcher);
			}
			
			// Four _BORDER-wide white strips frame the panel. They are drawn after the contents so
			// the border stays on top.
			pBatcher.draw(Assets.blanc, getX(), getY(), getLargeur(), _BORDER);
			pBatcher.draw(Assets.blanc, getX(), getY() + getHauteur() - _BORDER, getLargeur(), _BORDER);
			pBatcher.draw(Assets.blanc, getX(), getY(), _BORDER, getHauteur());
			pBatcher.draw(Assets.blanc, getX() + getLargeur() - _BORDER, getY(), _BORDER, getHauteur());
			
			// The tab buttons are drawn last, so they overlap the border and the background.
			_btnTab1.dessiner(pBatcher);
			_btnTab2.dessiner(pBatcher);
			_btnTab3.dessiner(pBatcher);
			_btnTab4.dessiner(pBatcher);
		}
	}
	
	/**
	 * Returns true only when the language selector consumed the touch. Checkbox toggles, slider
	 * touches and tab switches all return false. The current tab's controls are tested before the
	 * tab buttons, so a touch is handled by the tab that was showing before any switch.
	 */
	public boolean input(float x, float y) 
	{
		if(isVisible())
		{
			if(_tabCourante == EnumTabOptions.GENERAL)
			{
				// A language change re-translates every label at once and stops further handling
				// of this touch.
				if(_ddlLangue.input(x, y))
				{
					traduire();
					return true;
				}
				_chkMusic.input(x, y);
				_chkSound.input(x, y);
			}
			else if(_tabCourante == EnumTabOptions.CPU)
			{
				// The level slider is tested first, so where the two overlap only the level slider
				// is touched.
				if(_optionCPULevel.enColision(x, y, true))
					_optionCPULevel.touche();
				else if(_optionCPUPlaySpeed.enColision(x, y, true))
					_optionCPUPlaySpeed.touche();
			}
			else if(_tabCourante == EnumTabOptions.ANIMATION)
			{
				_chkAnimationEcran.input(x, y);
				_chkAnimationCarte.input(x, y);
				_chkAnimationAutre.input(x, y);
			}
			else if(_tabCourante == EnumTabOptions.GAMEPLAY)
			{
				_chkCoupFourre.input(x, y);
				_chkPigePileDiscarte.input(x, y);
				_chkRedistribuer.input(x, y);
			}
			
			// Tab switching runs on every visible touch, whichever tab is current.
			if(_btnTab1.enColision(x, y, true))
			{
				_tabCourante = EnumTabOptions.GENERAL;
				deselectionner();
				_btnTab1.selectionner();
			}
			else if(_btnTab2.enColision(x, y, true))
			{
				_tabCourante = EnumTabOptions.CPU;
				deselectionner();
				_btnTab2.selectionner();
			}
			else if(_btnTab3.enColision(x, y, true))
			{
				_tabCourante = EnumTabOptions.ANIMATION;
				deselectionner();
				_btnTab3.selectionner();
			}
			else if(_btnTab4.enColision(x, y, true))
			{
				_tabCourante = EnumTabOptions.GAMEPLAY;
				deselectionner();
				_btnTab4.selectionner();
			}
		}
		
		return false;
	}
	
	/**
	 * Translates the text-bearing widgets of all tabs, not only the current one, so the hidden
	 * tabs already show the new language when opened.
	 */
	@Override
	public void traduire()
	{
		_optionCPULevel.traduire();
		_optionCPUPlaySpeed.traduire();
		_lblOptions.traduire();
		_lblLangues.traduire();
		_chkAnimationEcran.traduire();
		_chkAnimationCarte.traduire();
		_chkAnimationAutre.traduire();
		_chkMusic.traduire();
		_chkSound.traduire();
		_chkCoupFourre.traduire();
		_chkPigePileDiscarte.traduire();
		_chkRedistribuer.traduire();
	}
	
	/**
	 * Clears all four tab buttons so that the caller can then highlight exactly one.
	 */
	private void deselectionner()
	{
		_btnTab1.deselectionner();
		_btnTab2.deselectionner();
		_btnTab3.deselectionner();
		_btnTab4.deselectionner();
	}

	/**
	 * Forwards drag positions to both CPU sliders while the CPU tab is showing; each slider
	 * decides for itself whether it is being dragged.
	 */
	public void isTouched(float x, float y) 
	{
		if(isVisible())
			if(_tabCourante == EnumTabOptions.CPU)
			{
				_optionCPULevel.isTouched(x ,y);
				_optionCPUPlaySpeed.isTouched(x, y);
			}
	}

	public void unTouch() 
	{
		if(isVisible())
			if(_tabCourante == EnumTabOptions.CPU)
			{
				_optionCPULevel.unTouche();
				_optionCPUPlaySpeed.unTouche();
			}
	}
	
	public float getCpuPlaySpeed() { return _optionCPUPlaySpeed.getValue(); }
	/**
	 * The slider stores a float, and the cast truncates it to the level index.
	 */
	public int getCpuLevel() { return (int) _optionCPULevel.getValue(); }

	/**
	 * The argument's string form picks the setting. Each notification flips the value in Options
	 * instead of copying the checkbox state, so one notification must match exactly one click for
	 * the two to stay in step. Strings that match no case are ignored.
	 */
	@Override
	public void update(Observable o, Object arg) 
	{
		if(arg.toString().equals("ANIMATION_ECRAN"))
		{
			// Only the three animation cases set _animChanged; the sound, music and gameplay cases
			// leave it alone.
			Options.getInstance().switchAnimationEcranOn();
			Assets.playSound(Assets.clickSound);
			_animChanged = true;
		}
		else if(arg.toString().equals("ANIMATION_CARTE"))
		{
			Options.getInstance().switchAnimationCarteOn();
			Assets.playSound(Assets.clickSound);
			_animChanged = true;
		}
		else if(arg.toString().equals("ANIMATION_AUTRE"))
		{
			Options.getInstance().switchAnimationAutreOn();
			Assets.playSound(Assets.clickSound);
			_animChanged = true;
		}
		else if(arg.toString().equals("SOUND"))
		{
			Options.getInstance().switchSoundOn();
			Assets.playSound(Assets.clickSound);
		}
		else if(arg.toString().equals("MUSIC"))
		{
			Options.getInstance().switchMusicOn();
			Assets.playSound(Assets.clickSound);
		}
		else if(arg.toString().equals("COUP_FOURRE"))
		{
			Options.getInstance().switchCoupFourreOn();
			Assets.playSound(Assets.clickSound);
		}
		else if(arg.toString().equals("PIGE_PILE_DISCARTE"))
		{
			Options.getInstance().switchPigePileDiscarte();
			Assets.playSound(Assets.clickSound);
		}
		else if(arg.toString().equals("REDISTRIBUER"))
		{
			Options.getInstance().switchRedistribuer();
			Assets.playSound(Assets.clickSound);
		}
	}
	
	/**
	 * Read-and-clear. For example, after two animation toggles the first call returns true and the
	 * next call returns false until another animation toggle.
	 */
	public boolean animationOptionsChanged()
	{
		boolean aChange = _animChanged;
		_animChanged = false;
		return aChange;
	}
}
