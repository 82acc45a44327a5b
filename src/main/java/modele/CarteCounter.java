/*
 * Counter card that stores the id of the control card it answers. estCounterDe compares a given
 * control id against that id, and cloner copies it to the new card.
 */
package modele;

public class CarteCounter extends Carte {
    //région Attributs privés
    private String _idControle;
    //endregion

    //region CONSTRUCTEUR
    public CarteCounter(int pAssetId,String pImgPath, String pId, String pIdControle, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._idControle=pIdControle;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CarteCounter(this.getIdAsset(),this.getImgPath(),this.getId(),this._idControle,this.getDescription());
    }

    /**
     * Ids must match exactly through String.equals; a card built with a null control id throws
     * NullPointerException here.
     */
    public boolean estCounterDe(String pIdControle)
    {
        return _idControle.equals(pIdControle);
    }

    public String getIdControle() {
        return _idControle;
    }

    public void setIdControle(String pIdControle) {
        this._idControle = pIdControle;
    }
    //endregion
}
