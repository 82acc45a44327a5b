package modele;

public class Chanson {
    //Région attributs privés
    private String _path;
    private int _length;
    //endregion

    //région CONSTRUCTEUR
    public Chanson(String pPath, int pLenght){
        _path=pPath;
        _length=pLenght;
    }
    //endregion

    //région Accesseurs
    public int getLenght() {
        return _length;
    }

    public String getPath() {
        return _path;
    }
    //endregion
}
