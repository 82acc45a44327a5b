package modele;

public class Chanson {
    //Région attributs privés
    private String _path;
    private int _length;
    //endregion

    //région CONSTRUCTEUR
    public Chanson(String pPath, int pLength){
        _path=pPath;
        _length=pLength;
    }
    //endregion

    //région Accesseurs
    public int getLength() {
        return _length;
    }

    public String getPath() {
        return _path;
    }
    //endregion
}
