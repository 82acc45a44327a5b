/*
 * Base type for every card. It holds the description, id, asset index and the visible and _envers
 * flags that subclasses and callers read, and it turns the asset index into a texture region from
 * the Assets class. Each subclass adds its own rule fields and supplies cloner, which builds a
 * fresh card from the same values.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

public abstract class Carte {

    private String _description;
    private String _id;
    /**
     * Index read by getTextureRegion; only the values 0 to 18 yield a texture.
     */
    private int _idAsset;
    private String _imgPath;
    /**
     * Cards start visible with _envers false; cacher and montrer switch visibility.
     */
    private boolean _visible=true;
    private boolean _envers = false;

    //region Accesseurs
    public int getIdAsset() {
        return _idAsset;
    }

    public void setIdAsset(int pIdAsset) {
        this._idAsset = pIdAsset;
    }

    public String getId(){return _id;}
    public void  setId(String id){this._id = id;}

    public String getImgPath() {
        return _imgPath;
    }

    /**
     * Splits on 9, then matches the exact index. For example, 12 fails the first test, enters the
     * second branch and returns Assets.cD12. An index below 0 or above 18 falls through every
     * branch and returns null, so callers must handle a missing texture.
     */
    public TextureRegion getTextureRegion() {
        if (_idAsset < 9) {
            if (_idAsset == 0)
                return Assets.cD0;
            else if (_idAsset == 1)
                return Assets.cD1;
            else if (_idAsset == 2)
                return Assets.cD2;
            else if (_idAsset == 3)
                return Assets.cD3;
            else if (_idAsset == 4)
                return Assets.cD4;
            else if (_idAsset == 5)
                return Assets.cD5;
            else if (_idAsset == 6)
                return Assets.cD6;
            else if (_idAsset == 7)
                return Assets.cD7;
            else if (_idAsset == 8)
                return Assets.cD8;
        } else if (_idAsset >= 9) {
            if (_idAsset == 9)
                return Assets.cD9;
            else if (_idAsset == 10)
                return Assets.cD10;
            else if (_idAsset == 11)
                return Assets.cD11;
            else if (_idAsset == 12)
                return Assets.cD12;
            else if (_idAsset == 13)
                return Assets.cD13;
            else if (_idAsset == 14)
                return Assets.cD14;
            else if (_idAsset == 15)
                return Assets.cD15;
            else if (_idAsset == 16)
                return Assets.cD16;
            else if (_idAsset == 17)
                return Assets.cD17;
            else if (_idAsset == 18)
                return Assets.cD18;
        }

        return null;
    }

    /**
     * The subclasses shown return a new card from their constructor, so the copy starts visible
     * with _envers false whatever the original's flags are.
     */
    public abstract Carte cloner();

    public String getDescription() {
        return _description;
    }

    public void setDescription(String pDescription) {
        this._description = pDescription;
    }

    public boolean estVisible() {
        return _visible;
    }

    public void cacher(){
        _visible=false;
    }

    public void montrer(){
        _visible=true;
    }

    public boolean isEnvers() {
        return _envers;
    }

    public void setEnvers(boolean pEnvers) {
        this._envers = pEnvers;
    }

    /**
     * Empty here; DistributeurDeCartes calls it on every card in both piles, so a subclass can
     * override it to reload its image.
     */
    public void rechargerTexture(){

    }

    //endregion
}
