package app.functions;

public interface MarkerEight extends app.lambda.Function {
}
