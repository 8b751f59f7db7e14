// Stand-in for Google Mobile Ads: IAdLoader.
package a2;

public interface B_2 {
    void a(C0_2 request);
}
