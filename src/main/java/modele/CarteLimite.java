/*
 * Limit card that carries a point cap, read through getNbPointsLimite, and an id passed as
 * pIdCounter. The class stores that id and passes it on when cloning, but no getter exposes it.
 */
package modele;

public class CarteLimite extends Carte {
    //region Attributs privés
    private int _limitePoint;
    private String _idCounter;
    //endregion

    //region CONSTRUCTEUR
    public CarteLimite(int pAssetId,String pImgPath, String pId, String pIdCounter, int pLimitePoints, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._limitePoint=pLimitePoints;
        this._idCounter=pIdCounter;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        // Argument order follows the constructor, with the id before the point limit, not the
        // field order.
        return new CarteLimite(this.getIdAsset(),this.getImgPath(),this.getId(),this._idCounter,this._limitePoint,this.getDescription());
    }

    public int getNbPointsLimite() {
        return _limitePoint;
    }
    //endregion

}
