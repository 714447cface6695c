/*
 * Pairs a file name with a string of data, each read and set through plain accessors.
 */
package brirerel.project.statusprovn.object;

public class ICon {
    private String fileName;
    private String data;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
