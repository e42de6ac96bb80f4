// Thread that runs the figure's animation loop
class Animation extends Thread {
    Figure f;

    Animation(Figure f) {
        this.f = f;
    }

    /**
     * Runs forever; Figure.animate never returns, so this thread lives until the program exits.
     */
    public void run() {
        f.animate(this);
    }
}
