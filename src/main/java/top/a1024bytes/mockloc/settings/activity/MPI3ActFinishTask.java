package top.a1024bytes.mockloc.settings.activity;

import android.os.AsyncTask;

class MPI3ActFinishTask extends AsyncTask<Void, String, Void> {
	final MPI3Act activity;

    MPI3ActFinishTask( MPI3Act activity) {
        super();
		try {
            this.activity = activity;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return prepareData(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        finishTask(aVoid);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        appendProgress(values);
    }

	protected Void prepareData(Void... voids) {
        return null;
    }

    protected void appendProgress(String... messages) {
        // Shows only the first message, so every progress update needs at least one value.
        MPI3Act.getBackupDialog(this.activity).showMessage(messages[0]);
    }

    protected void finishTask(Void aVoid) {
        // Runs on the UI thread after the background step, then tells the activity the task is
        // done.
        super.onPostExecute(aVoid);
        MPI3Act.onTaskFinished(this.activity);
    }
}
