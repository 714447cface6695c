/*
 * Holds the text of one status, shown by the list and editor screens.
 */
package brirerel.project.statusprovn.object;

public class Status {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
